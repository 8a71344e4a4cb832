package com.jalnolio.app.bean;

import java.util.List;

/**
 * Matches by day (/plan/index): data.list holds the days, each with its matches.
 */
public class CompitionBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Outer level: one ListBeanX per day. Each day holds its own list of ListBean matches, so
         * the two fields named list hold different types.
         */
        private List<ListBeanX> list;

        public List<ListBeanX> getList() {
            return list;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        public static class ListBeanX {

            /**
             * Text as sent. The day groups the matches and is not derived from their startTime
             * here, so the two are not checked against each other.
             */
            private String day;
            private List<ListBean> list;

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean {

                /**
                 * A primitive, so it is 0, not null, when never set. A 0 can't tell a missing id
                 * from a real one.
                 */
                private int id;
                private String league;
                /**
                 * Seconds since 1970.
                 */
                private long startTime;
                /**
                 * matchState is text as sent, and its values are not listed or checked here.
                 */
                private String matchState;
                private String title1;
                private String title2;
                private String logo1;
                private String logo2;
                /**
                 * Goals and rates are text. Parse them before arithmetic, for instance before
                 * adding teamAGoal and teamBGoal for a total.
                 */
                private String teamAGoal;
                private String teamBGoal;
                private String teamARate;
                private String teamBRate;
                private String noWinRate;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getLeague() {
                    return league;
                }

                public void setLeague(String league) {
                    this.league = league;
                }

                /**
                 * Multiply by 1000 for a Date or a System.currentTimeMillis comparison: 1700000000
                 * s is 1700000000000 ms. If left unset it stays 0, which reads as the 1970 start.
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

                public String getTeamARate() {
                    return teamARate;
                }

                public void setTeamARate(String teamARate) {
                    this.teamARate = teamARate;
                }

                public String getTeamBRate() {
                    return teamBRate;
                }

                public void setTeamBRate(String teamBRate) {
                    this.teamBRate = teamBRate;
                }

                public String getNoWinRate() {
                    return noWinRate;
                }

                public void setNoWinRate(String noWinRate) {
                    this.noWinRate = noWinRate;
                }
            }
        }
    }
}
