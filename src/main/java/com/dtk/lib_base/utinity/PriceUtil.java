package com.dtk.lib_base.utinity;

import java.math.BigDecimal;

// 价格
public class PriceUtil {

    // A price text as a number; no number is 0
    public static double toDouble(String price) {
        try {
            return Double.parseDouble(price.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    // A price without trailing zeros: "59.00" is "59", "12.50" is "12.5"
    public static String formatPrice(String price) {
        return new BigDecimal(String.valueOf(toDouble(price))).stripTrailingZeros().toPlainString();
    }

    // A phone number with its middle four digits hidden: "138****1111"
    public static String formatPhone(String phone) {
        return phone == null || phone.length() < 11 ? phone : phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
