package com.mirito.yzrb;

public final class R {
	
}
