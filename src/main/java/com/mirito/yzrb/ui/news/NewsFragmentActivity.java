/*
 * Hosts the news screen, which pairs a row of radio tabs, one per Newspaper value, with a
 * SuperViewPager of fragments from NewsPagerAdapter. Tab checks and page swipes are linked through
 * NewsTabCheckListener and NewsTabPageListener, which both receive this activity. A tab carries a
 * flag icon when NewsCache reports a newer update for that paper than the one stored in
 * preferences. onTypeChanged lets other code refresh one tab's flag, and the more panel routes its
 * actions to the current page's fragment.
 */
package com.mirito.yzrb.ui.news;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.hualong.framework.log.Logger;
import com.mirito.yzrb.R;
import com.mirito.yzrb.model.SuperViewPager;
import com.mirito.yzrb.model2.Newspaper;
import com.mirito.yzrb.ui.BaseTitleActivity;
import com.mirito.yzrb.util.TabUtils;

public class NewsFragmentActivity extends BaseTitleActivity implements TypeChangeListener{

private NewsPagerAdapter pagerAdapter;
    
    RadioGroup radioGroup;
    SuperViewPager viewPager;
    
    final String tag = getClass().getSimpleName();
    
    /**
     * Built during field initialisation with this activity, but they only take effect once
     * initViews registers them.
     */
    RadioGroup.OnCheckedChangeListener checkedListener = new NewsTabCheckListener(this);
    ViewPager.OnPageChangeListener pageChangeListener = new NewsTabPageListener(this);
    
    private void updateRadioButton(Newspaper paper){
        // The tab index is the enum ordinal, so radio buttons must appear in the same order as
        // Newspaper's constants.
        int idx = paper.ordinal();
        RadioButton widget = TabUtils.getButtonAt(radioGroup, idx);
        // Compares the cached update time for the paper's code with the preference value; a paper
        // with no cached time gets no flag.
        if(NewsCache.isUpdateNeeded(this, paper.getCode())){
            Drawable flagIcon = getResources().getDrawable(R.drawable.new_feature);
            // The intrinsic-bounds variant gives the drawable a size; without bounds it would not
            // be drawn.
            widget.setCompoundDrawablesWithIntrinsicBounds(null, null, flagIcon, null);
        }else{
            widget.setCompoundDrawables(null, null, null, null);
        }
    }
    
    private void setupTypeButtons() {
        for(int i=0; i < Newspaper.values().length; i++){
            updateRadioButton(Newspaper.values()[i]);
        }
    }
    
    private void initViews() {
        radioGroup = (RadioGroup) findViewById(R.id.radio_func_tabs);
        
        viewPager = (SuperViewPager)findViewById(R.id.investigation_viewpager);
        // Keeps up to three pages on each side of the current one alive, so their fragments are
        // not torn down when switching tabs.
        viewPager.setOffscreenPageLimit(3);
        pagerAdapter = new NewsPagerAdapter(getSupportFragmentManager());
        
        viewPager.setAdapter(pagerAdapter); 
        viewPager.setOnPageChangeListener(pageChangeListener);
        
        radioGroup.setOnCheckedChangeListener(checkedListener);    
        // Runs after both listeners are attached, so tab and pager start together on the first
        // entry.
        radioGroup.check(TabUtils.getButtonAt(radioGroup, 0).getId());
        viewPager.setCurrentItem(0);    
    }
    
    @Override
    public void onMoreDialogBtnClick(View src){
        try{
            setMorePanelVisible(false);
            int currentItem = viewPager.getCurrentItem();
            // Takes the fragment from the adapter's getItem for the current position; the cast
            // requires every page fragment to implement NewsListActions.
            NewsListActions articleFragment = 
                    (NewsListActions) pagerAdapter.getItem(currentItem);
            switch(src.getId()){
            case R.id.panel_item_product_list:
                if(articleFragment != null){
                    articleFragment.openProductList();
                }
                break;
            case R.id.panel_item_display_style:
                if(articleFragment != null){
                    articleFragment.toggleGridView();
                }
                break;
            case R.id.panel_item_expand_all:
                if(articleFragment != null){
                    articleFragment.toggleExpandAll();
                }
                break;
            default:
                break;
            }
        }catch(Exception e){
            Logger.error(tag, "", e);
        }
    }

    @Override
    public void onTypeChanged(Newspaper paper) {
        updateRadioButton(paper);
    }

   
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_news_fragment_manager);
      
        setRightButtonVisible(true);
        
        // initViews must run before setupTypeButtons, which reads radioGroup.
        initViews();
        
        setupTypeButtons();
       
    }
    
}
