/*
 * Wraps each material-library request in a static call that gets the Retrofit client for the
 * default base URL, creates a MaterialService proxy, calls one endpoint and applies the ioMain
 * transformer from RxSchedulers. No state is kept between calls, and a new service proxy is
 * created on every call. Callers get back the transformed Observable and handle the result and any
 * error themselves.
 */
package com.zalsavio.client.ui.material;

import com.client.ytkorean.library_base.net.ApiClient;
import com.zalsavio.client.module.BaseData;
import com.zalsavio.client.module.material.MaterialDetailBean;
import com.zalsavio.client.module.material.MaterialListBean;
import com.zalsavio.client.module.material.MaterialPicturesBean;
import com.zalsavio.client.module.material.MaterialTypeBean;
import com.zalsavio.client.module.material.PictureDownloadBean;
import com.zalsavio.client.net.HttpUrl;
import com.zalsavio.client.utils.RxSchedulers;

import io.reactivex.Observable;

public class MaterialApiFactory {



    public static Observable<MaterialTypeBean> getMaterialTypes() {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.DEFAULT).create(MaterialService.class)
                .getMaterialTypes()
                .compose(RxSchedulers.ioMain());
    }

    /**
     * The type id and both paging values are forwarded unchanged, with page size before page
     * number.
     */
    public static Observable<MaterialDetailBean> getMaterialDetail(int typeId, int pageSize, int pageNum) {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.DEFAULT).create(MaterialService.class)
                .getMaterialsByType(typeId, pageSize, pageNum)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Both filters travel as strings and are passed straight through, so an empty or null value
     * reaches the endpoint as given.
     */
    public static Observable<MaterialListBean> getMaterialList(String level, String types, int pageSize, int pageNum) {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.DEFAULT).create(MaterialService.class)
                .getMaterialsByLevel(level,types, pageSize, pageNum)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<MaterialPicturesBean> getMaterialPictures(int id) {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.DEFAULT).create(MaterialService.class)
                .getPictureDetails(id)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<PictureDownloadBean> getPictureDownload(int id) {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.DEFAULT).create(MaterialService.class)
                .restrictDownload(id)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Uses the same material id as getPictureDownload.
     */
    public static Observable<BaseData> updateDownloadCount(int id) {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.DEFAULT).create(MaterialService.class)
                .updateDownloadCount(id)
                .compose(RxSchedulers.ioMain());
    }
}
