package cn.velvivel.yihaofang.beans;

/**
 * Reply of the red packet claim. status "success" means claimed; for a share packet info holds the
 * amount as text, otherwise info is the server's message. data carries the claimed money.
 */
public class GetRedPacketBean {

    private String status;
    private String info;
    private Data data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * Kept as text: it is only shown, passed on as the "reword" extra.
         */
        private String recieveMoney;

        public String getRecieveMoney() {
            return recieveMoney;
        }

        public void setRecieveMoney(String recieveMoney) {
            this.recieveMoney = recieveMoney;
        }
    }
}
