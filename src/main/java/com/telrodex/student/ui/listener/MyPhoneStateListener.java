package com.telrodex.student.ui.listener;

import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import java.util.List;

/**
 * 手机信息监听器
 */
public class MyPhoneStateListener extends PhoneStateListener {
    private static final String TAG = "MyPhoneStateListener";
    private MyPhoneStateInterface mMyPhoneStateInterface;
    private TelephonyManager telephonyManager;


    /**
     * The TelephonyManager is kept only to read the SIM operator for LTE cells; every station
     * change goes to the given callback.
     */
    public MyPhoneStateListener(TelephonyManager telephonyManager, MyPhoneStateInterface myPhoneStateInterface) {
        this.mMyPhoneStateInterface = myPhoneStateInterface;
        this.telephonyManager = telephonyManager;
    }


    //基站信息监控
    @Override
    public void onCellLocationChanged(CellLocation location) {
        // Only CDMA and GSM locations are reported: CDMA as type 1 with its base station id, GSM
        // as type 2 with its cell id; other kinds are ignored.
        try {
            super.onCellLocationChanged(location);
            if (location instanceof CdmaCellLocation) {
                CdmaCellLocation loc = (CdmaCellLocation) location;
                mMyPhoneStateInterface.onStationChange(String.valueOf(loc.getBaseStationId()), 1);
            } else if (location instanceof GsmCellLocation) {
                GsmCellLocation loc = (GsmCellLocation) location;
                mMyPhoneStateInterface.onStationChange(String.valueOf(loc.getCid()), 2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCellInfoChanged(List<CellInfo> cellInfo) {
        super.onCellInfoChanged(cellInfo);
        // Only the first entry is used; a null or empty list reports nothing.
        if (cellInfo != null && cellInfo.size() > 0) {
            try {
                CellInfo firstCellInfo = cellInfo.get(0);
                if (firstCellInfo instanceof CellInfoCdma) {
                    CellInfoCdma cdmaInfo = (CellInfoCdma) firstCellInfo;
                    int cid = cdmaInfo.getCellIdentity().getBasestationId();
                    mMyPhoneStateInterface.onStationChange(String.valueOf(cid), 1);
                } else if (firstCellInfo instanceof CellInfoGsm) {
                    CellInfoGsm gsmInfo = (CellInfoGsm) firstCellInfo;
                    int cid = gsmInfo.getCellIdentity().getCid();
                    mMyPhoneStateInterface.onStationChange(String.valueOf(cid), 2);
                } else if (firstCellInfo instanceof CellInfoLte) {
                    CellInfoLte lteInfo = (CellInfoLte) firstCellInfo;
                    int cid = lteInfo.getCellIdentity().getCi();

                    // LTE has no type of its own: a SIM operator equal to the code below is
                    // reported as 1, like CDMA, and any other operator as 2.
                    String operator = telephonyManager.getSimOperator();
                    if (operator.equals("46003")) {
                        //电信
                        mMyPhoneStateInterface.onStationChange(String.valueOf(cid), 1);
                    } else {
                        //非电信 移动联通
                        mMyPhoneStateInterface.onStationChange(String.valueOf(cid), 2);
                    }
                }
            } catch (Exception e) {
                // Any failure, including one thrown by the callback, is printed and not rethrown,
                // so this update produces no report.
                e.printStackTrace();
            }
        }
    }


    //信号强度监控
    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        // Signal strength and service state changes are received but not acted on.
        super.onSignalStrengthsChanged(signalStrength);
    }


    //网络状态改变监听
    @Override
    public void onServiceStateChanged(ServiceState serviceState) {
        super.onServiceStateChanged(serviceState);
    }


    /**
     * type is 1 for CDMA-style cells and 2 for GSM-style ones; cId is the numeric cell id as a
     * decimal string.
     */
    public interface MyPhoneStateInterface {
        void onStationChange(String cId, int type);
    }
}
