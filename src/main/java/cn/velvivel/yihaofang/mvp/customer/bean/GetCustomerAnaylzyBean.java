/*
 * Holds customer-analysis option categories, each a list of AnaylyzeBean entries grouped in
 * MapBean. getList flattens eleven chosen categories into one reused list, and getMaps builds an
 * id-to-name lookup from that list. Both getters rebuild their cached collection on every call, so
 * their results depend on the MapBean that is present when they are called.
 */
package cn.velvivel.yihaofang.mvp.customer.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetCustomerAnaylzyBean implements Serializable {

    /**
     * Source of all data for getList and getMaps; both throw NullPointerException if it is null
     * when they run.
     */
    private MapBean map;

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    /**
     * Cache owned by getList. A list passed to setList is cleared and refilled on the next getList
     * call, and it must support clear.
     */
    private List<AnaylyzeBean> list;
    /**
     * Cache owned by getMaps. Any content set through setMaps is discarded on the next getMaps
     * call.
     */
    private Map<String, String> maps;

    public void setMaps(Map<String, String> maps) {
        this.maps = maps;
    }

    /**
     * Rebuilds the flat list from the selected categories of the map.
     */
    public List<AnaylyzeBean> getList() {

        MapBean mapBean = getMap();

        // Reuses the same list object, so a list returned earlier changes when getList is called
        // again.
        if (list != null) {
            list.clear();
        } else {
            list = new ArrayList<>();
        }

        // The eleven categories are appended in this order. LoanType, customerSource, Thing, sex,
        // LookerArea, seated, intention and Industry are never included. ArrayList.addAll throws
        // NullPointerException if any of the eleven lists is null.
        list.addAll(mapBean.getUserYear());
        list.addAll(mapBean.getMembersFamily());
        list.addAll(mapBean.getLookStructure());
        list.addAll(mapBean.getWorker());
        list.addAll(mapBean.getDuty());
        list.addAll(mapBean.getVisitingPlace());
        list.addAll(mapBean.getPayMent());
        list.addAll(mapBean.getHaveHouseCount());
        list.addAll(mapBean.getPurpose());
        list.addAll(mapBean.getCustomerResistance());
        list.addAll(mapBean.getAskKey());

        return list;
    }

    public void setList(List<AnaylyzeBean> list) {
        this.list = list;
    }

    /**
     * Rebuilds the id-to-name lookup from {@link #getList()}.
     */
    public Map<String, String> getMaps() {

        // Clears the existing map in place, so a map handed out earlier empties and refills too.
        if (maps != null) {
            maps.clear();
        } else {
            maps = new HashMap<String, String>();
        }

        // This also rebuilds the list, so getMaps always reflects the current MapBean.
        List<AnaylyzeBean> beanList = getList();

        for (int i = 0; i < beanList.size(); i++) {
            // Reads through the list field, which is the same object getList just returned.
            AnaylyzeBean bean = list.get(i);
            // Duplicate ids overwrite earlier entries, so the later category in getList's order
            // wins. If UserYear has id "1" named "A" and AskKey has id "1" named "B", the map
            // holds "1" to "B".
            maps.put(bean.getId(), bean.getName());
        }

        return maps;
    }

    /**
     * Holds nineteen category lists, each null until set. Only the eleven read by getList are
     * flattened; the rest are reached solely through their own getters.
     */
    public static class MapBean implements Serializable {
        private List<AnaylyzeBean> UserYear;
        private List<AnaylyzeBean> MembersFamily;
        private List<AnaylyzeBean> LookStructure;
        private List<AnaylyzeBean> LoanType;
        private List<AnaylyzeBean> Worker;
        private List<AnaylyzeBean> customerSource;
        private List<AnaylyzeBean> VisitingPlace;
        private List<AnaylyzeBean> Duty;
        public List<AnaylyzeBean> getThing() {
            return Thing;
        }

        public void setThing(List<AnaylyzeBean> thing) {
            Thing = thing;
        }

        /**
         * Thing is not among the categories getList flattens.
         */
        private List<AnaylyzeBean> Thing;

        public List<AnaylyzeBean> getSex() {
            return sex;
        }

        public void setSex(List<AnaylyzeBean> sex) {
            this.sex = sex;
        }

        private List<AnaylyzeBean> sex;

        public List<AnaylyzeBean> getLookerArea() {
            return LookerArea;
        }

        public void setLookerArea(List<AnaylyzeBean> lookerArea) {
            LookerArea = lookerArea;
        }


        private List<AnaylyzeBean> LookerArea;

        public List<AnaylyzeBean> getCustomerResistance() {
            return CustomerResistance;
        }

        public void setCustomerResistance(List<AnaylyzeBean> customerResistance) {
            CustomerResistance = customerResistance;
        }

        private List<AnaylyzeBean> CustomerResistance;

        public List<AnaylyzeBean> getSeated() {
            return seated;
        }

        public void setSeated(List<AnaylyzeBean> seated) {
            this.seated = seated;
        }

        /**
         * seated and intention are not flattened by getList.
         */
        private List<AnaylyzeBean> seated;

        public List<AnaylyzeBean> getIntention() {
            return intention;
        }

        public void setIntention(List<AnaylyzeBean> intention) {
            this.intention = intention;
        }

        private List<AnaylyzeBean> intention;

        public List<AnaylyzeBean> getPayMent() {
            return payMent;
        }

        public void setPayMent(List<AnaylyzeBean> payMent) {
            this.payMent = payMent;
        }

        public List<AnaylyzeBean> getAskKey() {
            return AskKey;
        }

        public void setAskKey(List<AnaylyzeBean> askKey) {
            AskKey = askKey;
        }

        private List<AnaylyzeBean> payMent;
        private List<AnaylyzeBean> AskKey;

        public List<AnaylyzeBean> getDuty() {
            return Duty;
        }

        public void setDuty(List<AnaylyzeBean> duty) {
            Duty = duty;
        }

        public List<AnaylyzeBean> getUserYear() {
            return UserYear;
        }

        public void setUserYear(List<AnaylyzeBean> UserYear) {
            this.UserYear = UserYear;
        }

        public List<AnaylyzeBean> getLoanType() {
            return LoanType;
        }

        public void setLoanType(List<AnaylyzeBean> LoanType) {
            this.LoanType = LoanType;
        }

        public List<AnaylyzeBean> getLookStructure() {
            return LookStructure;
        }

        public void setLookStructure(List<AnaylyzeBean> LookStructure) {
            this.LookStructure = LookStructure;
        }

        public List<AnaylyzeBean> getCustomerSource() {
            return customerSource;
        }

        public void setCustomerSource(List<AnaylyzeBean> customerSource) {
            this.customerSource = customerSource;
        }

        public List<AnaylyzeBean> getWorker() {
            return Worker;
        }

        public void setWorker(List<AnaylyzeBean> Worker) {
            this.Worker = Worker;
        }

        public List<AnaylyzeBean> getVisitingPlace() {
            return VisitingPlace;
        }

        public void setVisitingPlace(List<AnaylyzeBean> VisitingPlace) {
            this.VisitingPlace = VisitingPlace;
        }

        public List<AnaylyzeBean> getHaveHouseCount() {
            return HaveHouseCount;
        }

        public void setHaveHouseCount(List<AnaylyzeBean> haveHouseCount) {
            HaveHouseCount = haveHouseCount;
        }

        /**
         * HaveHouseCount is declared after its accessors; getList appends it after payMent.
         */
        private List<AnaylyzeBean> HaveHouseCount;

        public List<AnaylyzeBean> getMembersFamily() {
            return MembersFamily;
        }

        public void setMembersFamily(List<AnaylyzeBean> MembersFamily) {
            this.MembersFamily = MembersFamily;
        }

        public List<AnaylyzeBean> getPurpose() {
            return Purpose;
        }

        public void setPurpose(List<AnaylyzeBean> Purpose) {
            this.Purpose = Purpose;
        }

        public List<AnaylyzeBean> getIndustry() {
            return Industry;
        }

        public void setIndustry(List<AnaylyzeBean> Industry) {
            this.Industry = Industry;
        }

        private List<AnaylyzeBean> Purpose;
        /**
         * Industry is one of the eight lists getList leaves out.
         */
        private List<AnaylyzeBean> Industry;

    }
}
