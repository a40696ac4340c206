package com.qualelia.shoppingguide.page.brand.bean;

// 品牌详情 as the brand state holds it
public class BrandDetailInfoJava {
}
