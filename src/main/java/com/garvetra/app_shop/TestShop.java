package com.garvetra.app_shop;

/**
 * 测试类
 */
public class TestShop {
}
