package com.client.ytkorean.netschool.ui.my;

import com.client.ytkorean.netschool.module.BaseBean;
import com.client.ytkorean.netschool.module.center.CourseRecommendBean;
import com.client.ytkorean.netschool.module.my.JudgeUserContractsBean;
import com.client.ytkorean.netschool.module.my.MyCourseBean;
import com.client.ytkorean.netschool.module.my.OneByOneCourseBean;
import com.client.ytkorean.netschool.module.my.StudyInfoBean;
import com.client.ytkorean.netschool.module.order.NotPayOrderCountBean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Description: 网课 - 我的课程相关接口
 */
public interface MyCourseService {

    /**
     * Description: 查询用户合同
     */
    @GET("api/netSchool/contract/judgeUserContracts")
    Observable<JudgeUserContractsBean> judgeUserContracts();

    /**
     * Description: 签署合同
     */
    @POST("api/netSchool/contract/sign")
    Observable<BaseBean> signContract();

    /**
     * Description: 学习信息
     */
    @GET("api/netSchool/my/studyInfo")
    Observable<StudyInfoBean> getStudyInfo();

    /**
     * Description: 我的班课
     */
    @GET("api/netSchool/my/classes")
    Observable<MyCourseBean> getMyCourses();

    /**
     * Description: 我的1v1预约
     */
    @GET("api/netSchool/my/oneByOne")
    Observable<OneByOneCourseBean> getOneByOneCourses();

    /**
     * Description: 取消1v1预约
     */
    @FormUrlEncoded
    @POST("api/netSchool/my/cancelOneByOne")
    Observable<BaseBean> cancelOneByOneCourse(@Field("lessonId") int lessonId);

    /**
     * Description: 推荐课程
     */
    @GET("api/netSchool/center/recommend")
    Observable<CourseRecommendBean> getRecommendCourses();

    /**
     * Description: 未支付订单数
     */
    @GET("api/netSchool/order/notPayCount")
    Observable<NotPayOrderCountBean> getNotPayOrderCount();
}
