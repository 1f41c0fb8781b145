/*
 * Holds the server and web-page addresses for the app. Every endpoint string is a path appended to
 * HOST, and every H5 page is a file name appended to WEB_HOST. Changing DOMAIN or WEB_HOST
 * therefore moves all of them together. ParentApi and ChildApi split the endpoints by calling
 * side, not by path prefix: ChildApi.GetReleaseVersion, for example, uses a parent/ path. Apart
 * from downApkPath, every value is a compile-time constant String that the Java compiler copies
 * into each caller. Code that uses them must be recompiled to see a change.
 */
package com.telrodex.student.core.network.api;

import com.telrodex.student.AppContext;

/**
 * Final and holding only static members, so it acts as a namespace and is never instantiated for
 * its values.
 */
public final class ApiUrl {
    /**
     * Like the other static final primitives and Strings here, this is inlined where it is read.
     */
    public static final int dev = 1;

    /**
     * This is the only field here that is not a compile-time constant. Reading it triggers class
     * initialisation, which calls AppContext.getInstance() and asks for the app-specific external
     * "apk" directory at that moment. That instance must already exist when this field is first
     * read. The path is computed once and kept for the life of the process.
     */
    public static final String downApkPath = AppContext.getInstance().getExternalFilesDir("apk").getPath();



    // 服务地址
    public static final String DOMAIN = "https://api.student.example";
    /**
     * The same segment is also written out literally inside HOST, so editing VERSION alone leaves
     * HOST and every endpoint unchanged.
     */
    public static final String VERSION = "/api/v1/";
    /**
     * DOMAIN followed by a path ending in a slash. Endpoint paths are appended without a leading
     * slash: for example, "auth/account/login" follows the trailing slash directly, giving one
     * separator between segments.
     */
    public static final String HOST = DOMAIN + "/api/v1/";

    // H5 地址前缀
    public static final String WEB_HOST = "https://web.student.example/admin-web";

    /**
     * WEB_HOST has no trailing slash, so each page suffix here and below begins with "/", giving
     * exactly one separator before the file name.
     */
    public static final String servicesH5 = WEB_HOST + "/services.html";
    public static final String cancellationH5 = WEB_HOST + "/cancellation.html";
    public static final String userAgreement = WEB_HOST + "/userAgreement.html";
    public static final String userPolicy = WEB_HOST + "/userPolicy.html";
    public static final String ShareFriend = WEB_HOST + "/share.html";
    public static final String FindDetail = WEB_HOST + "/findDetail.html";

    /**
     * A non-static inner class may declare these static fields because each is a constant
     * variable, that is, a final String built only from constants. On older Java language levels,
     * adding a non-constant static field here would not compile unless the class were made static.
     */
    public class ParentApi {

    /*##############################       账号模块       ##############################*/

        //微信绑定手机号
        public static final String BindWeChatPhone = HOST + "auth/account/bindWeChat";

        //发送验证码
        public static final String SendCaptcha = HOST + "auth/account/sendCaptcha";


        //验证码登录
        public static final String CaptchaLogin = HOST + "auth/account/captchaLogin";
        //微信登录
        public static final String AccountWXLogin = HOST + "auth/account/oAuthWXLogin";
        // 校验验证码
        public static final String VerifyCaptcha = HOST + "auth/account/verifyCaptcha";


        // 账号密码登录
        public static final String AccountLogin = HOST + "auth/account/login";

        // 设置密码
        public static final String SetPassword = HOST + "parent/account/setPassword";

        // 更新密码
        public static final String UpdatePassword = HOST + "parent/account/updatePassword";

        // 忘记密码
        public static final String ResetPassword = HOST + "parent/account/resetPassword";

        // 是否有密码
        public static final String IsPassword = HOST + "parent/account/isPassword";

        // 当前用户是否绑定微信
        public static final String IsBindWx = HOST + "parent/account/isWx";

        // 手机号绑定微信
        public static final String PhoneBindWx = HOST + "parent/account/bindWx";

        // 手机号更换手机号
        public static final String ReplacePhone = HOST + "parent/account/replacePhone";

        // 解绑微信
        public static final String UnlinkWx = HOST + "parent/account/unlinkWx";

        /*##############################       个人模块       ##############################*/
        // 用户信息
        public static final String GetUserInfo = HOST + "parent/user/getUserInfo";

        // 用户修改信息
        public static final String UpdateUserInfo = HOST + "parent/user/updateUserInfo";

        // 退出登录
        public static final String Logout = HOST + "parent/user/logout";

        /*##############################       设备信息       ##############################*/
        // 上传设备信息
        public static final String UploadDeviceInfo = HOST + "parent/device/uploadDeviceInfo";
        // 移除设备
        public static final String RemoveDevice = HOST + "parent/user/removeDevice";

        /**
         * Paired with UserSetting below: both sit under parent/setting, with editSetting here and
         * getSetting there.
         */
        public static final String PushSetting = HOST + "parent/setting/editSetting";

        /**
         * Read counterpart of PushSetting, built the same way from HOST.
         */
        public static final String UserSetting = HOST + "parent/setting/getSetting";

        /*##############################       孩子列表       ##############################*/
        public static final String ChildList = HOST + "parent/user/childList";

        //孩子列表信息
        public static final String ChildUserList = HOST + "parent/index/childUserList";

        /*##############################       删除孩子       ##############################*/
        public static final String DeleteChild = HOST + "parent/index/deleteChild";

        /*##############################       孩子配置信息获取       ##############################*/
        //获取孩子基本信息
        public static final String GetChildInfo = HOST + "parent/user/getChildInfo";

        //更新孩子信息
        public static final String UpdateChild = HOST + "parent/user/updateChild";

        //添加孩子
        public static final String AddChild = HOST + "parent/user/addChild";

        //获取孩子登录token
        public static final String GetChildToken = HOST + "parent/user/getChildToken";

        /*##############################       首页       ##############################*/
        // 获取设备信息
        public static final String GetDeviceInfo = HOST + "parent/index/getDeviceInfo";

        //时间轴列表
        public static final String GetTimeLine = HOST + "parent/index/getTimeLine";

        //应用信息
        public static final String GetAppUseTimeList = HOST + "parent/index/getAppUseTimeList";

        //孩子位置
        public static final String GetChildLocation = HOST + "parent/index/getChildLocation";

        /*##############################       安全围栏       ##############################*/
        // 增加孩子安全围栏
        public static final String AddArea = HOST + "parent/safely/addArea";

        //更新孩子安全围栏
        public static final String UpdateArea = HOST + "parent/safely/updateArea";

        //移除孩子安全围栏
        public static final String RemoveArea = HOST + "parent/safely/removeArea";

        //孩子安全围栏列表
        public static final String GetAreaList = HOST + "parent/safely/getAreaList";

        /*##############################       分享       ##############################*/
        // H5 分享
        public static final String Share = HOST + "parent/common/downMessage";

        /*##############################       发现       ##############################*/
        // 查询发现列表
        public static final String FindList = HOST + "parent/find/getList";

        // 删除消息
        public static final String DeleteMessage = HOST + "parent/find/deleteFind";

        // 读取消息
        public static final String ReadMessage = HOST + "parent/find/readMessage";

        // 是否全部已读
        public static final String IsAllRead = HOST + "parent/find/isAllRead";

        /*######################建议反馈########################*/
        // 获取建议详情
        public static final String GetFeedbackInfo = HOST + "parent/suggest/getFeedbackInfo";
        //发布建议
        public static final String UserFeedback = HOST + "parent/suggest/userFeedback";
        //回复建议
        public static final String UserReply = HOST + "parent/suggest/userReply";
        //评价建议
        public static final String UserEvaluate = HOST + "parent/suggest/userEvaluate";
        //设置红点已读
        public static final String SetRead = HOST + "parent/suggest/setRead";
        //删除建议
        public static final String DelFeedback = HOST + "parent/suggest/delFeedback";
        // 拉取建议分页列表
        public static final String GetFeedbackList = HOST + "parent/suggest/getFeedbackList";


        // 图片上传地址
        public static final String UploadImage = HOST + "parent/common/upload";


        /*#################新版统计功能#######################*/
        public static final String GetUseTimeDataByParent = HOST + "parent/index/getUseTimeData";

        /*#################用户使用统计功能#######################*/
        public static final String useStatistics = ApiUrl.HOST + "parent/index/useStatistics";

    }


    /*##############################   孩子端接口   ##############################*/
    public class ChildApi {

        /*#################行为模式#######################*/
        //孩子端----排名列表
        public static final String RankingList = HOST + "child/software/rankingList";

        //孩子端----排名孩子信息
        public static final String GetRankingChildInfo = HOST + "child/software/getRankingChildInfo";

        /*#################时间管理#######################*/
        // 孩子端---获取时间列表
        public static final String GetTimeList = HOST + "child/software/getTimeList";

        //离线列表
        public static final String OffLineList = HOST + "child/software/offLineList";

        //孩子统计获取数据
        public static final String getUseTimeDataByChild = HOST + "child/software/getUseTimeData";

       // 卸载应用
        public static final String UnloadApp = HOST + "child/software/unloadApp";

        // 获取版本号
        public static final String GetReleaseVersion = HOST + "parent/application/getReleaseVersion";


        /*#################定位功能#######################*/

        // 孩子端---获取孩子信息
        public static final String GetChildInfo = HOST + "child/getChildInfo";

        // 孩子端---修改孩子信息
        public static final String UpdateChildInfo = HOST + "child/updateChildInfo";

        // 孩子端---退出登录
        public static final String Logout = HOST + "child/logout";

        // 孩子端---定位
        public static final String UploadLocation = HOST + "child/track/uploadLocation";

        // 更新状态
        public static final String  RefreshChildStatus = HOST + "child/mobile/refreshChildStatus";

        //上传设备信息
        public static final String  UploadDeviceInfo = HOST + "child/mobile/uploadDeviceInfo";

        //应用上传时间
        public static final String  UploadAppTime = HOST + "child/software/uploadAppTime";

        //验证应用
        public static final String  VerifyApp = HOST + "child/software/verifyApp";

        //上传应用
        public static final String  UploadApp = HOST + "child/software/uploadApp";

        //通用图片接口
        public static final String CommonUpload = HOST + "child/common/upload";

        //上传图片地址
        public static final String  UpLoad = HOST + "child/upload";
    }
}
