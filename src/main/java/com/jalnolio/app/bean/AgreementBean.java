/*
 * Carries an agreement page: a show flag, a title and the agreement text as strings, step and
 * sub_step markers, a list of phone strings, a list of help groups, and an article list whose
 * element type is left open. Each HelpListBeanX group holds its own metadata and a list of
 * HelpListBean items, forming a two-level tree that is read from the outer help_list down to each
 * item. The accessors store and return references directly, with no validation or copying.
 */
package com.jalnolio.app.bean;

import java.util.List;

public class AgreementBean {

    /**
     * show_sign, step and sub_step are kept as Strings. Comparing them with a number means the
     * caller has to parse them, because the bean does no conversion.
     */
    private String show_sign;
    private String html_title;
    private String agreement;
    private String step;
    private String sub_step;
    private List<String> phone_array;
    /**
     * This help_list holds HelpListBeanX groups, while the field of the same name inside
     * HelpListBeanX holds HelpListBean items. The shared name refers to different element types at
     * the two levels.
     */
    private List<HelpListBeanX> help_list;
    /**
     * article_list is typed List<?>, so elements read from it are Object and the setter takes a
     * list of any element type. Through the getter's type, nothing but null can be added.
     */
    private List<?> article_list;

    public String getShow_sign() {
        return show_sign;
    }

    public void setShow_sign(String show_sign) {
        this.show_sign = show_sign;
    }

    public String getHtml_title() {
        return html_title;
    }

    public void setHtml_title(String html_title) {
        this.html_title = html_title;
    }

    public String getAgreement() {
        return agreement;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getSub_step() {
        return sub_step;
    }

    public void setSub_step(String sub_step) {
        this.sub_step = sub_step;
    }

    public List<String> getPhone_array() {
        return phone_array;
    }

    public void setPhone_array(List<String> phone_array) {
        this.phone_array = phone_array;
    }

    public List<HelpListBeanX> getHelp_list() {
        return help_list;
    }

    public void setHelp_list(List<HelpListBeanX> help_list) {
        this.help_list = help_list;
    }

    public List<?> getArticle_list() {
        return article_list;
    }

    public void setArticle_list(List<?> article_list) {
        this.article_list = article_list;
    }

    public static class HelpListBeanX {

        private int helptype_id;
        private String helptype_name;
        private int helptype_sort;
        private String helptype_code;
        private int helptype_show;
        private int page_show;
        /**
         * A group's help_list stays null until set, so a group received without items has to be
         * null-checked before its entries are read.
         */
        private List<HelpListBean> help_list;

        public int getHelptype_id() {
            return helptype_id;
        }

        public void setHelptype_id(int helptype_id) {
            this.helptype_id = helptype_id;
        }

        public String getHelptype_name() {
            return helptype_name;
        }

        public void setHelptype_name(String helptype_name) {
            this.helptype_name = helptype_name;
        }

        public int getHelptype_sort() {
            return helptype_sort;
        }

        public void setHelptype_sort(int helptype_sort) {
            this.helptype_sort = helptype_sort;
        }

        public String getHelptype_code() {
            return helptype_code;
        }

        public void setHelptype_code(String helptype_code) {
            this.helptype_code = helptype_code;
        }

        public int getHelptype_show() {
            return helptype_show;
        }

        public void setHelptype_show(int helptype_show) {
            this.helptype_show = helptype_show;
        }

        public int getPage_show() {
            return page_show;
        }

        public void setPage_show(int page_show) {
            this.page_show = page_show;
        }

        public List<HelpListBean> getHelp_list() {
            return help_list;
        }

        public void setHelp_list(List<HelpListBean> help_list) {
            this.help_list = help_list;
        }

        public static class HelpListBean {

            private int help_id;
            private int help_sort;
            private String help_title;
            private String help_info;
            private String help_url;
            /**
             * help_updatetime is an int and reads as 0 when it was never set.
             */
            private int help_updatetime;
            /**
             * helptype_id and page_show appear both on the item and on its group. The bean never
             * compares them, so an item can carry a helptype_id different from that of the group
             * holding it.
             */
            private int helptype_id;
            private int page_show;

            public int getHelp_id() {
                return help_id;
            }

            public void setHelp_id(int help_id) {
                this.help_id = help_id;
            }

            public int getHelp_sort() {
                return help_sort;
            }

            public void setHelp_sort(int help_sort) {
                this.help_sort = help_sort;
            }

            public String getHelp_title() {
                return help_title;
            }

            public void setHelp_title(String help_title) {
                this.help_title = help_title;
            }

            public String getHelp_info() {
                return help_info;
            }

            public void setHelp_info(String help_info) {
                this.help_info = help_info;
            }

            public String getHelp_url() {
                return help_url;
            }

            public void setHelp_url(String help_url) {
                this.help_url = help_url;
            }

            public int getHelp_updatetime() {
                return help_updatetime;
            }

            public void setHelp_updatetime(int help_updatetime) {
                this.help_updatetime = help_updatetime;
            }

            public int getHelptype_id() {
                return helptype_id;
            }

            public void setHelptype_id(int helptype_id) {
                this.helptype_id = helptype_id;
            }

            public int getPage_show() {
                return page_show;
            }

            public void setPage_show(int page_show) {
                this.page_show = page_show;
            }
        }
    }
}
