package com.zalsavio.client.module.message;

import com.zalsavio.client.module.BaseData;

public class UserMessageBean extends BaseData {
}
