package com.quatabex.biyinjishi.ui.product;

import cn.tan.lib.base.BaseActivity;

/**
 * 产品分类
 */
public class ProductSortActivity extends BaseActivity {

}
