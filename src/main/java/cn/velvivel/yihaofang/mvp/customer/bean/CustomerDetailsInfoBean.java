/*
 * Groups the detail sections for one customer, several lists of beans plus one commission bean,
 * each behind a read-only getter. getCJDetail is the only getter that changes the data it returns.
 */
package cn.velvivel.yihaofang.mvp.customer.bean;

import java.io.Serializable;
import java.util.List;

public class CustomerDetailsInfoBean implements Serializable {
    private List<CustomerPropertyMessageBean> propertyMesslist;
    private List<CustomerVisitImageUrlBean> lfimageurl;
    private CustomerDetailsCommissionBean YJDetail;
    private List<CustomerDetailsDealBean> CJDetail;
    private List<CustomerAnalyzeBean> CustomerAnaly;
    private List<CustomerDetailsReportBean> BBDetail;
    private List<CustomerDetailsVisitBean> LFDetail;

    public List<CustomerPropertyMessageBean> getPropertyMesslist() {
        return propertyMesslist;
    }

    public List<CustomerVisitImageUrlBean> getLfimageurl() {
        return lfimageurl;
    }

    public CustomerDetailsCommissionBean getYJDetail() {
        return YJDetail;
    }

    /**
     * Removes deals with HouseSaleType 401 from the stored list itself and returns that same list,
     * so the removal persists; a null list is returned as null. Stepping i back rechecks the
     * element shifted into slot i: types [401, 401, 7] lose index 0 twice, leaving [7].
     */
    public List<CustomerDetailsDealBean> getCJDetail() {
        if (CJDetail!=null){
            for (int i = 0; i < CJDetail.size(); i++) {
                CustomerDetailsDealBean cjDetailBean = CJDetail.get(i);
                if (cjDetailBean.getHouseSaleType()==401){
                    CJDetail.remove(i);
                    i--;
                }
            }
        }
        return CJDetail;
    }

    public List<CustomerAnalyzeBean> getCustomerAnaly() {
        return CustomerAnaly;
    }

    public List<CustomerDetailsReportBean> getBBDetail() {
        return BBDetail;
    }

    public List<CustomerDetailsVisitBean> getLFDetail() {
        return LFDetail;
    }
}
