package com.jalnolio.app.bean;

import java.util.List;

/**
 * One match (/plan/plan): data.planItem is the match, data.list the experts' plans for it.
 */
public class CompitionDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * planItem is the match itself and list holds the plans for it. Either can be null until set,
     * so check each before use.
     */
    public static class DataBean {

        private PlanItemBean planItem;
        private List<ListBean> list;

        public PlanItemBean getPlanItem() {
            return planItem;
        }

        public void setPlanItem(PlanItemBean planItem) {
            this.planItem = planItem;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Carries the same match fields as CompitionBean's ListBean but without id, teamARate,
         * teamBRate or noWinRate, and adds planCount. The two are separate classes, so a change to
         * one does not reach the other.
         */
        public static class PlanItemBean {

            private String league;
            /**
             * Seconds since 1970.
             */
            private long startTime;
            private String matchState;
            private String title1;
            private String title2;
            private String logo1;
            private String logo2;
            private String teamAGoal;
            private String teamBGoal;
            /**
             * Text as sent. It isn't tied to the size of list here, so the count shown and the
             * plans listed can differ.
             */
            private String planCount;

            public String getLeague() {
                return league;
            }

            public void setLeague(String league) {
                this.league = league;
            }

            /**
             * Seconds, not milliseconds: 1700000000 becomes 1700000000000 ms for a Date. An unset
             * value stays 0.
             */
            public long getStartTime() {
                return startTime;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public String getMatchState() {
                return matchState;
            }

            public void setMatchState(String matchState) {
                this.matchState = matchState;
            }

            public String getTitle1() {
                return title1;
            }

            public void setTitle1(String title1) {
                this.title1 = title1;
            }

            public String getTitle2() {
                return title2;
            }

            public void setTitle2(String title2) {
                this.title2 = title2;
            }

            public String getLogo1() {
                return logo1;
            }

            public void setLogo1(String logo1) {
                this.logo1 = logo1;
            }

            public String getLogo2() {
                return logo2;
            }

            public void setLogo2(String logo2) {
                this.logo2 = logo2;
            }

            public String getTeamAGoal() {
                return teamAGoal;
            }

            public void setTeamAGoal(String teamAGoal) {
                this.teamAGoal = teamAGoal;
            }

            public String getTeamBGoal() {
                return teamBGoal;
            }

            public void setTeamBGoal(String teamBGoal) {
                this.teamBGoal = teamBGoal;
            }

            public String getPlanCount() {
                return planCount;
            }

            public void setPlanCount(String planCount) {
                this.planCount = planCount;
            }
        }

        public static class ListBean {

            /**
             * Primitive int: 0 when never set, not null.
             */
            private int id;
            private String username;
            private String identity;
            private String head;
            /**
             * hitRate, money and time are all text as sent. Parse money before sums or sorting,
             * since "10" sorts before "9" as a string.
             */
            private String hitRate;
            private String money;
            private String time;
            private String title;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getIdentity() {
                return identity;
            }

            public void setIdentity(String identity) {
                this.identity = identity;
            }

            public String getHead() {
                return head;
            }

            public void setHead(String head) {
                this.head = head;
            }

            public String getHitRate() {
                return hitRate;
            }

            public void setHitRate(String hitRate) {
                this.hitRate = hitRate;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
