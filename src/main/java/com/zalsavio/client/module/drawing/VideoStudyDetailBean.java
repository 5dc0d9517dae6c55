package com.zalsavio.client.module.drawing;

import com.zalsavio.client.module.BaseData;

public class VideoStudyDetailBean extends BaseData {
}
