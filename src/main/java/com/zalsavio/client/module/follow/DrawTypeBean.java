/*
 * Keeps the category names in a list that starts empty, so getData returns an empty list rather
 * than null when the response leaves it out.
 */
package com.zalsavio.client.module.follow;

import com.zalsavio.client.module.BaseData;

import java.util.ArrayList;
import java.util.List;

/**
 * The categories of the drawing-process videos, one name each.
 */
public class DrawTypeBean extends BaseData {
    private List<String> data = new ArrayList<>();

    public List<String> getData() {
        return data;
    }
}
