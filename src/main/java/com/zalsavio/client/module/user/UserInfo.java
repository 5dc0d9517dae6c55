package com.zalsavio.client.module.user;

import com.zalsavio.client.module.BaseData;

public class UserInfo extends BaseData {
}
