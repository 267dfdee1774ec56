/*
 * Keeps the set of followed ids as a comma-separated string. isAttention tests whether an id is
 * present, attention toggles one id in or out and rebuilds the string, and updateAttentionProperty
 * copies a CheckBox's state into the static flag and shows a toast.
 */
package cn.velvivel.yihaofang.utils;

import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.List;
import com.dalvinia.common.utils.LogUtils;

public class AttentionPropertyUtil {
    public static boolean isAttention = false;

    //传进来一个数组和当前propertyID 判断是否有包含conentID

    public static boolean isAttention(String[] strArr,String para){
        boolean isContain=false;
        for (String aStrArr : strArr) {
            // Each entry goes through StringUtils.getValue before the comparison, and para must
            // not be null because equals is called on it.
            if (para.equals( StringUtils.getValue(aStrArr))) {//包含
                isContain = true;
                break;
            }
        }
        return isContain;
    }

    //传进来需要的数组和单前点击的conentID
    public static String attention(String[] str,String next){
        //通过传入的数组建立一个list1集合
        List<String> list=new ArrayList<>();
        for (int i = 0; i <str.length ; i++) {
            // Entries are trimmed because the string built below separates items with ", ", so
            // every item after the first arrives with a leading space.
            list.add(str[i].trim());
        }
        //判断list1中是否包含该元素
        if (isAttention(str,next)){
            //包含移除
            boolean remove = list.remove(next);
            LogUtils.i("remove "+next+" = "+remove);
        }else {
            //不包含  添加
            boolean add = list.add(next);
            LogUtils.i("add "+next+" = "+add);
        }
        //转换成相应的字符串
        return list.toString().substring(1,list.toString().length() - 1);
    }


    public static void updateAttentionProperty(CheckBox ivAttention){
        boolean checked = ivAttention.isChecked();
        if (checked) {//点击之后的状态是 checked
            isAttention = true;
            ToastUtils.MyToastShort("关注成功");
        } else {//点击之后的状态是 unchecked
            isAttention = false;
            ToastUtils.MyToastShort("取消关注");
        }
    }

}
