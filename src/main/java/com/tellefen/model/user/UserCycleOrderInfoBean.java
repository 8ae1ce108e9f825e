package com.tellefen.model.user;

import java.io.Serializable;

/**
 * 周期（自动续费）订单的下单结果；调用方不读取其中的字段
 */
public class UserCycleOrderInfoBean implements Serializable {
}
