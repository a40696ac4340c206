/*
 * Turns a level string into a name from the user_level_names array, read through the app context
 * on each call.
 */
package com.qualelia.shoppingguide.manager;

import com.dataoke.shoppingguide.app552419.R;
import com.qualelia.shoppingguide.ShoppingGuideApp;

// 用户等级: the name of an identity level ("1" to "4")
public class UserLevelManager {

    private static final UserLevelManager INSTANCE = new UserLevelManager();

    public static UserLevelManager getInstance() {
        return INSTANCE;
    }

    public String getLevelName(String level) {
        String[] names = ShoppingGuideApp.getContext().getResources().getStringArray(R.array.user_level_names);
        // "1" maps to the first name. Numbers out of range give "", and text that isn't a number
        // throws NumberFormatException.
        int index = Integer.parseInt(level) - 1;
        return index >= 0 && index < names.length ? names[index] : "";
    }
}
