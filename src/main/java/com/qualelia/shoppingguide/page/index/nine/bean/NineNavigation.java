package com.qualelia.shoppingguide.page.index.nine.bean;

import java.util.List;

// 九块九: the top navigation, the one picked and the second-level tabs of that one
public class NineNavigation {

    private List<Item> navigation;
    private int selected;
    private List<String> tabs;

    public List<Item> getNavigation() {
        return navigation;
    }

    public int getSelected() {
        return selected;
    }

    public List<String> getTabs() {
        return tabs;
    }

    public static class Item {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
