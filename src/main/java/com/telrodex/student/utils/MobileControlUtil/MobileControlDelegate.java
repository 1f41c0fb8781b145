/*
 * Declares the device-control operations the student app calls through one abstraction:
 * device-owner and admin checks, managed lists of disabled apps, keep-alive apps and callable
 * numbers, on/off switches for buttons, radios and system features, power actions, data wiping,
 * and launcher and Settings restrictions. No behaviour lives here. Every result and side effect
 * comes from the class that implements it, so callers depend only on these signatures.
 */
package com.telrodex.student.utils.MobileControlUtil;

import android.content.ComponentName;

import java.util.ArrayList;
import java.util.List;

public interface MobileControlDelegate {
    /**
     * @return 是否owner
     */
    boolean isDeviceOwner();

    /**
     * 激活设备管理器
     * @return 是否激活成功
     */
    boolean setDeviceAdmin(ComponentName component);

    /**
     * 移除设备管理权限
     */
    void removeDeviceAdmin(ComponentName component);

    /**
     * Disabled apps are handled in batches. Add and remove take whole lists of package names, and
     * getDisableAppList reports the resulting set.
     */
    void addDisableAppList(List<String> disableAppList);

    void removeDisableAppList(List<String> disableAppList);

    /**
     * @return 被禁用的APP包名列表
     */
    List<String> getDisableAppList();

    /**
     * Like setSMSDisabled and the disable* methods below, true switches the restriction on and
     * false lifts it.
     */
    void setBluetoothDisabled(boolean disable);

    void loginSuccess();

    /**
     * 安装APK
     */
    void installPackage(String packageName, String apkFilePath, int flags);

    /**
     * 卸载应用
     */
    void removePackage(String packageName, int flags);

    /**
     * 杀死指定的应用
     */
    void killApp(List<String> killApps);

    /**
     * Keep-alive apps follow the same add, remove and get list pattern as the disabled-app list.
     */
    void addKeepAliveApp(List<String> onStartCountDown);

    void removeKeepAliveApp(List<String> onStartCountDown);

    List<String> getKeepAliveApp();

    void disableMultiUserMode(boolean disable);

    void disableUsbTransfer(boolean disable);

    void disableSafeMode(boolean disable);

    void disableMenuButton(boolean disable);

    void disableStatusBarExpand(boolean disable);

    void disableLocation(boolean disable);

    void disableBackButton(boolean disable);

    void disableTaskButton(boolean disable);

    void disableHomeButton(boolean disable);

    void disableUsbDebug(boolean disable);

    void disableSystemUpdate(boolean disable);

    void disableModifyTime(boolean disable);

    void disableRestoreFactory(boolean disable);

    void disableHardRestoreFactory(boolean disable);

    void disableVpn(boolean disable);

    void disableWifi(boolean disable);

    void shutdown();
    void reboot();

    void addCallPhoneWhiteList(List<String> numberList);

    void removeCallPhoneWhiteList(List<String> numberList);
    /**
     * This interface does not fix the meaning of the int policy. Only the implementing class gives
     * its values meaning.
     */
    void setCallPhonePolicy(int policy);

    List<String> getCallPhoneWhiteList();

    /**
     *
     * @param enabled 禁/开
     *
     */
    void turnOnGps(boolean enabled, boolean strict);

    int getGpsState();

    /**
     * 禁用或启用短信功能
     * disabled = true，    禁用
     * disabled = false，   启用
     */
    void setSMSDisabled(boolean disabled);

    /**
     * 清除最近任务
     */
    void clearRecentTask(boolean exceptSelad);

    /**
     * Unlike the other clear methods, it returns a boolean, so callers get a result back.
     */
    boolean clearNetworkList();

    /**
     * 清除应用数据及缓存
     */
    void clearAppData(String packageName);

    /**
     * 清除设备上的所有数据，谨慎调用。
     */
    void clearDeviceData();

    /**
     * 给应用设置默认桌面启动。
     */
    void setDefaultLauncher(ComponentName component, boolean needDefaultLauncher);
    /**
     * 将网址加入禁止访问的网址列表
     */
    void addNetworkBlackList(ArrayList<String> webData);

    /**
     * 不允许通过Settings应用启动settingsInfoList中的设置界面
     */
    void setSettingsMenu(List<String> settingsInfoList);

    /**
     * 删除之前设置的所有Settings界面限制，清除所有设置
     */
    void clearSetting();
}
