package com.qualelia.shoppingguide.page.brand.bean;

// Posted on EventBus when a brand's sale countdown ends
public class CountdownTimerFinishEvent {
}
