package com.zalsavio.client.module.video;

import com.zalsavio.client.module.BaseData;

public class PicturesMenuBean extends BaseData {
}
