package com.jalnolio.app.bean;

import java.util.List;

/**
 * Goods labels shown as tabs (/Goodslabel/label_list, mall reply): result.list.
 */
public class LabelListBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * This id is an int, while most ids in these beans are text. Convert one side before
             * comparing it with a String id.
             */
            private int id;
            /**
             * The text shown on the tab; null until set.
             */
            private String label_name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getLabel_name() {
                return label_name;
            }

            public void setLabel_name(String label_name) {
                this.label_name = label_name;
            }
        }
    }
}
