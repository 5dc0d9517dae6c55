package com.zalsavio.client.module;

public class CollectAndLikeResult extends BaseData {
}
