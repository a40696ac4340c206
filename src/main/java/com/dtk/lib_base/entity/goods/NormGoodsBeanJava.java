package com.dtk.lib_base.entity.goods;

// NormGoodsBean under the name the brand pages use
public class NormGoodsBeanJava extends NormGoodsBean {
}
