/*
 * Maps a numeric error code from a server response to a fixed Chinese message. The whole table
 * lives in one static method, getErrMsg, built as a single switch. There is no shared state, so
 * calls need no order and no setup. Any code without a case yields null, so each caller must
 * handle a missing message itself.
 */
package com.telrodex.student.core.network.okhttp.response;

/**
 * <p>Des:返回码帮助类</p>
 *
 */
public class ErrCodeHelper {

    /**
     * Finds errCode among the case labels and returns the message assigned there. A code with no
     * case returns null. For example, getErrMsg(10102) returns "数据不存在", while getErrMsg(0) matches
     * nothing, goes to default and returns null. To add a code, add a new case with its own break.
     * Java rejects a repeated case label at compile time, so a code can only be mapped once.
     */
    public static String getErrMsg(int errCode) {
        // Starts as null so that any unmatched code, including one that reaches the empty default
        // branch, comes back as null rather than as a message.
        String errMsg=null;
        // The cases are not in numeric order, and the blank lines between groups are only layout,
        // so search for a code rather than looking for it by position. Each case ends in break.
        // Without it, control would fall into the next case and overwrite errMsg with that case's
        // text.
        switch (errCode){
            case 10102:
                errMsg="数据不存在";
                break;
            case 10101:
                errMsg="Id为空";
                break;
            case 10103:
                errMsg="非法操作";
                break;
            case 10104:
                errMsg="传入参数为空";
                break;
            case 10500:
                errMsg="班级不存在";
                break;
            case 10501:
                errMsg="班级数据不存在";
                break;
            case 10502:
                errMsg="非老师和学生";
                break;
            case 10503:
                errMsg="用户或者班级不存在";
                break;

            // The codes here are out of numeric order with the group above. The switch matches by
            // value, so placement has no effect on the result.
            case 10001:
                errMsg="数据异常或者列表数据为空";
                break;
            case 10002:
                errMsg="新增或更新失败";
                break;
            case 10003:
                errMsg="推送消息失败";
                break;
            case 20000:
                errMsg="登录失败";
                break;
            case 20002:
                errMsg="用户不存在";
                break;
            case 20001:
                errMsg="短信发送失败";
                break;
            case 20003:
                errMsg="用户不存在/密码错误";
                break;
            case 20004:
                errMsg="账号输入次数过多";
                break;
            case 10100:
                errMsg="用户Id为空";
                break;
            case 20012:
                errMsg="头像上传异常";
                break;
            case 20005:
                errMsg="用户名不能为空";
                break;
            case 20006:
                errMsg="手机号错误";
                break;
            case 20007:
                errMsg="短信验证码过期或者失效";
                break;
            case 20110:
                errMsg="没有策略码";
                break;
            case 71001:
                errMsg="激活码无效";
                break;
            case 71002:
                errMsg="激活失败,该设备已是终身VIP";
                break;
            case 40301:
                errMsg="学校不能为空";
                break;

            case 10504:
                errMsg="转移的老师不存在";
                break;
            case 10505:
                errMsg="不能转移给自己";
                break;
            case 10506:
                errMsg="您已加入该班级，请勿重复申请";
                break;
            case 10507:
                errMsg="你的班级没有其他老师，你无法退出班级";
                break;
            case 10508:
                errMsg="班级已经存在";
                break;
            case 10509:
                errMsg="班级停止使用";
                break;
            case 10510:
                errMsg="请勿重复申请";
                break;
            case 10511:
                errMsg="移除老师失败";
                break;
            case 10512:
                errMsg="请勿在班级之下创建班级";
                break;
            case 20104:
                errMsg="APP类型不能为空";
                break;
            case 20105:
                errMsg="APP系统不能为空";
                break;
            case 60101:
                errMsg="应用的包名不能为空";
                break;

            case 40101:
                errMsg="请上传学生ID";
                break;
            case 40102:
                errMsg="已存在未结束的请假，不能再次申请";
                break;
            case 40103:
                errMsg="没有权限审核";
                break;

            case 30001:
                errMsg="支付失败";
                break;
            case 30002:
                errMsg="订单退款成功";
                break;
            case 30003:
                errMsg="订单退款失败";
                break;
            case 30101:
                errMsg="孩子不存在";
                break;

            case 50101:
                errMsg="该班级没学生和老师";
                break;
            case 50203:
                errMsg="已存在用户";
                break;
            case 50204:
                errMsg="学生不能为空";
                break;
            case 50205:
                errMsg="上传学生头像";
                break;
            case 60202:
                errMsg="录音文件不能为空";
                break;

            case 10010:
                errMsg="登录身份过期";
                break;
            case 20009:
                errMsg="用户不存在/验证码错误";
                break;
            case 20011:
                errMsg="无法登录";
                break;
            case 20010:
                errMsg="密码不能为空";
                break;

            // -1 and 500 share one message through stacked labels. The -1 label has no statements
            // of its own and falls into the 500 case, so both return "未知错误". Negative codes are
            // matched like any other int.
            case -1:
            case 500:
                errMsg="未知错误";
                break;
            case 202:
                errMsg="数据库异常";
                break;
            case 20106:
                errMsg="网址不能为空";
                break;
            case 50102:
                errMsg="该学生没有请假记录";
                break;
            case 40204:
                errMsg="值不能为空";
                break;
            case 40205:
                errMsg="删除用户不能为空";
                break;
            // 50206 and 60301 are stacked the same way, so both return "返回结果为空".
            case 50206:
            case 60301:
                errMsg="返回结果为空";
                break;
            case 205:
                errMsg="系统异常";
                break;
            case 201:
                errMsg="参数不合法";
                break;
            case 20103:
                errMsg="电子围栏ID不能为空";
                break;
            case 40111:
                errMsg="自定义时过期时间不能为空";
                break;
            case 20008:
                errMsg="短信验证码错误";
                break;
            case 20100:
                errMsg="应用列表为空";
                break;
            case 20101:
                errMsg="查询天数不能小于0";
                break;
            case 20102:
                errMsg="行走步数不能小于上次更新的值";
                break;
            case 60201:
                errMsg="经度or纬度不能为空";
                break;
            case 70001:
                errMsg="用户未绑定";
                break;


            // These codes follow the two blank lines in the same switch and are matched exactly
            // like the ones above.
            case 20111:
                errMsg="时长不能小于0";
                break;
            case 20013:
                errMsg="您未绑定孩子，无法登录";
                break;
            case 20014:
                errMsg="您未绑定孩子，无法切换家长身份";
                break;
            case 20015:
                errMsg="手机号不具有家长身份";
                break;
            case 20016:
                errMsg="添加的孩子重名";
                break;

            case 40201:
                errMsg="传入的列表不能为空";
                break;
            case 40202:
                errMsg="属性（字段）名称不能为空";
                break;
            case 40203:
                errMsg="列表中不存在属性";
                break;
            // The default branch has no statements, so errMsg keeps its initial null for every
            // unlisted code. An empty default behaves the same as having no default at all.
            default:

        }
        // The result may be null. A caller that shows or concatenates it must check for null
        // first, or it may print "null" or throw a NullPointerException.
        return errMsg;
    }
}
