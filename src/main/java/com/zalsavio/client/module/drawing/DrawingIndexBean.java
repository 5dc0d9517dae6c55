package com.zalsavio.client.module.drawing;

import com.zalsavio.client.module.BaseData;

/**
 * The drawing tab's index answer; only its msg is read.
 */
public class DrawingIndexBean extends BaseData {
}
