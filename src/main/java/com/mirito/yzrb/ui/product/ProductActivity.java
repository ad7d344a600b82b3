/*
 * Hosts the product screens in one container. The list fragment is added on creation, and picking
 * a product places an order fragment over it through showFragment.
 */
package com.mirito.yzrb.ui.product;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.mirito.yzrb.R;
import com.mirito.yzrb.ui.BaseTitleActivity;

public class ProductActivity extends BaseTitleActivity {

	
	ProductListFragment productList = new ProductListFragment();
	
	void showFragment(Fragment fragment){
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// 放入产品容器并加入返回栈
		transaction.add(R.id.pro_container, fragment);
		// Because the order fragment is put on the back stack, back removes it and shows the list
		// again; the initial list is added without the back stack.
		transaction.addToBackStack(null);
		transaction.commit();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product);
		setTitle(R.string.product_center);
		
		productList.setItemClickListener(new ProductClickListener(this));
		
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.add(R.id.pro_container, productList);
		transaction.commit();
	}
}
