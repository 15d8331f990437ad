package com.garvetra.app_shop.goods;

/**
 * 测试类
 */
public class TestGood {
}
