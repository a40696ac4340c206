package com.qualelia.shoppingguide.cache.home;

// 首页当前栏目: the id of the home column shown, "-1" when the home page is gone
public class HomeTabStore {

    private static String currentTab = "-1";

    public static String getCurrentTab() {
        return currentTab;
    }

    public static void setCurrentTab(String tab) {
        currentTab = tab;
    }
}
