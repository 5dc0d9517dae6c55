/*
 * The parsed answer of judgeUserContracts; the caller tells the contract state from whether data
 * holds any entry.
 */
package com.client.ytkorean.netschool.module.my;

import com.client.ytkorean.netschool.module.BaseBean;

import java.util.List;

/**
 * The user's signed contracts; empty when none is signed.
 */
public class JudgeUserContractsBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /** The picture of the signed contract. */
        private String photoAdress;

        public String getPhotoAdress() {
            return photoAdress;
        }
    }
}
