/*
 * Serializable holder for a commenter's nickname and avatar.
 */
package com.garvetra.app_brand.ui.brand.goods.model;

import java.io.Serializable;

public class EvaluateModel implements Serializable {
     // 评论者昵称
    private String userName;
    //用户头像
    private String avatar;
}
