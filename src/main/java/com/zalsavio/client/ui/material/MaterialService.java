/*
 * Retrofit declarations for the material endpoints, each returning an RxJava Observable of a
 * response bean. The paths are relative, so they resolve against the base URL of the Retrofit
 * instance that builds this service, and every argument is appended as a URL query parameter.
 */
package com.zalsavio.client.ui.material;

import com.zalsavio.client.module.BaseData;
import com.zalsavio.client.module.material.MaterialDetailBean;
import com.zalsavio.client.module.material.MaterialListBean;
import com.zalsavio.client.module.material.MaterialPicturesBean;
import com.zalsavio.client.module.material.MaterialTypeBean;
import com.zalsavio.client.module.material.PictureDownloadBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MaterialService {

    @GET( "api/materialsort/queryTypes")
    Observable<MaterialTypeBean> getMaterialTypes();

    /**
     * Pages through results with pageSize and pageNum.
     */
    @GET( "api/homePage/queryByType")
    Observable<MaterialDetailBean> getMaterialsByType(@Query("typeId") int typeId, @Query("pageSize") int pageSize, @Query("pageNum") int pageNum);

    @GET( "api/homePage/queryByLevel")
    Observable<MaterialListBean> getMaterialsByLevel(@Query("level") String level, @Query("materialType") String materialType, @Query("pageSize") int pageSize, @Query("pageNum") int pageNum);

    @GET( "api/photo/queryDetailsById")
    Observable<MaterialPicturesBean> getPictureDetails(@Query("id") int id);

    /**
     * This is a POST, but the id still travels as a query parameter, not in the body.
     */
    @POST("api/photo/restrictDownload")
    Observable<PictureDownloadBean> restrictDownload(@Query("id") int id);

    /**
     * A GET whose reply is only the shared BaseData wrapper.
     */
    @GET( "api/homePage/updateDownload")
    Observable<BaseData> updateDownloadCount(@Query("id") int id);

}
