package com.jalnolio.app.bean;

import java.util.List;

/**
 * 专家方案详情
 */
public class PlanDetailBean {

    /**
     * data is null until set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * isPay is an int, not a boolean. It reads 0 when unset, and any value passed to the
         * setter is kept.
         */
        private int isPay;
        /**
         * member and plan are null until set, as is the plans list.
         */
        private MemberBean member;
        private PlanBean plan;
        private List<PlansBean> plans;

        public int getIsPay() {
            return isPay;
        }

        public void setIsPay(int isPay) {
            this.isPay = isPay;
        }

        public MemberBean getMember() {
            return member;
        }

        public void setMember(MemberBean member) {
            this.member = member;
        }

        public PlanBean getPlan() {
            return plan;
        }

        public void setPlan(PlanBean plan) {
            this.plan = plan;
        }

        public List<PlansBean> getPlans() {
            return plans;
        }

        public void setPlans(List<PlansBean> plans) {
            this.plans = plans;
        }

        public static class MemberBean {

            /**
             * id and isFollow are ints that read 0 when unset.
             */
            private int id;
            private String username;
            private String head;
            private int isFollow;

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

            public String getHead() {
                return head;
            }

            public void setHead(String head) {
                this.head = head;
            }

            public int getIsFollow() {
                return isFollow;
            }

            public void setIsFollow(int isFollow) {
                this.isFollow = isFollow;
            }
        }

        /**
         * This PlanBean is unrelated to the recharge PlanBean types of the same name; its fields
         * differ entirely.
         */
        public static class PlanBean {

            private String title;
            /**
             * time is text while startTime is a long, and this class does not keep the two in
             * step.
             */
            private String time;
            /**
             * This long reads 0 when unset.
             */
            private long startTime;
            /**
             * money is text; parse it before arithmetic.
             */
            private String money;
            private String recommend;
            /**
             * planType, matchState and isWin are ints here, but ListBean declares matchState as a
             * String, so the two cannot be compared directly.
             */
            private int planType;
            private int matchState;
            private int isWin;
            /**
             * This list is null when never set, and the getter returns the stored list itself.
             */
            private List<ListBean> list;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public long getStartTime() {
                return startTime;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getRecommend() {
                return recommend;
            }

            public void setRecommend(String recommend) {
                this.recommend = recommend;
            }

            public int getPlanType() {
                return planType;
            }

            public void setPlanType(int planType) {
                this.planType = planType;
            }

            public int getMatchState() {
                return matchState;
            }

            public void setMatchState(int matchState) {
                this.matchState = matchState;
            }

            public int getIsWin() {
                return isWin;
            }

            public void setIsWin(int isWin) {
                this.isWin = isWin;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * Each entry holds an unsuffixed group of match fields plus two groups suffixed a/A
             * and b/B. The suffixed groups repeat the same kinds of values under their own names,
             * so code reading one group cannot reuse another group's accessors.
             */
            public static class ListBean {

                private String league;
                /**
                 * startTime is a long that reads 0 when unset; start_timea and start_timeb follow
                 * the same rule.
                 */
                private long startTime;
                private String title1;
                private String title2;
                private String logo1;
                private String logo2;
                /**
                 * The goal fields in every group are text, and as strings "10" comes before "9";
                 * parse them before comparing scores.
                 */
                private String teamAGoal;
                private String teamBGoal;
                /**
                 * matchState is a String here but an int on the enclosing PlanBean, so matching
                 * them needs a conversion such as Integer.parseInt or String.valueOf.
                 */
                private String matchState;
                /**
                 * isWin, victory, letVictory and total are ints that read 0 when unset, so an
                 * absent value looks like 0.
                 */
                private int isWin;
                private int victory;
                private int letVictory;
                private String letBall;
                /**
                 * The rate fields in every group are text. Multiplying "1.85" by 2 to get 3.7
                 * works only after Double.parseDouble.
                 */
                private String teamARate;
                private String noWinRate;
                private String teamBRate;
                private String letTeamARate;
                private String letNoWinRate;
                private String letTeamBRate;
                private int total;
                /**
                 * Each of the three lists is null when never set and is returned by its getter
                 * without copying.
                 */
                private List<String> rateArray;
                private List<String> buyRateArray;
                private List<String> buyRateBArray;
                /**
                 * Group a has no title or logo fields of its own, while group b adds title3,
                 * title4, logo3 and logo4. Names in both groups mix underscore and camel styles
                 * (start_timea beside teamARateA), so any mapping that binds by field name must
                 * use these exact spellings.
                 */
                private String leaguea;
                private long start_timea;
                /**
                 * match_statea and match_stateb are Strings, like matchState in this class.
                 */
                private String match_statea;
                private String team_a_goala;
                private String team_b_goala;
                /**
                 * victorya, letVictorya, victoryb and letVictoryb are ints that read 0 when unset.
                 */
                private int victorya;
                private int letVictorya;
                private String teamARateA;
                private String noWinRateA;
                private String teamBRateA;
                private String letBallA;
                private String letTeamARateA;
                private String letNoWinRateA;
                private String letTeamBRateA;
                private String leagueb;
                private long start_timeb;
                private String title3;
                private String title4;
                private String logo3;
                private String logo4;
                private String match_stateb;
                private String team_a_goalb;
                private String team_b_goalb;
                private int victoryb;
                private int letVictoryb;
                private String teamARateB;
                private String noWinRateB;
                private String teamBRateB;
                private String letBallB;
                private String letTeamARateB;
                private String letTeamBRateB;
                private String letNoWinRateB;

                public String getLeague() {
                    return league;
                }

                public void setLeague(String league) {
                    this.league = league;
                }

                public long getStartTime() {
                    return startTime;
                }

                public void setStartTime(long startTime) {
                    this.startTime = startTime;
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

                public String getMatchState() {
                    return matchState;
                }

                public void setMatchState(String matchState) {
                    this.matchState = matchState;
                }

                public int getIsWin() {
                    return isWin;
                }

                public void setIsWin(int isWin) {
                    this.isWin = isWin;
                }

                public int getVictory() {
                    return victory;
                }

                public void setVictory(int victory) {
                    this.victory = victory;
                }

                public int getLetVictory() {
                    return letVictory;
                }

                public void setLetVictory(int letVictory) {
                    this.letVictory = letVictory;
                }

                public String getLetBall() {
                    return letBall;
                }

                public void setLetBall(String letBall) {
                    this.letBall = letBall;
                }

                public String getTeamARate() {
                    return teamARate;
                }

                public void setTeamARate(String teamARate) {
                    this.teamARate = teamARate;
                }

                public String getNoWinRate() {
                    return noWinRate;
                }

                public void setNoWinRate(String noWinRate) {
                    this.noWinRate = noWinRate;
                }

                public String getTeamBRate() {
                    return teamBRate;
                }

                public void setTeamBRate(String teamBRate) {
                    this.teamBRate = teamBRate;
                }

                public String getLetTeamARate() {
                    return letTeamARate;
                }

                public void setLetTeamARate(String letTeamARate) {
                    this.letTeamARate = letTeamARate;
                }

                public String getLetNoWinRate() {
                    return letNoWinRate;
                }

                public void setLetNoWinRate(String letNoWinRate) {
                    this.letNoWinRate = letNoWinRate;
                }

                public String getLetTeamBRate() {
                    return letTeamBRate;
                }

                public void setLetTeamBRate(String letTeamBRate) {
                    this.letTeamBRate = letTeamBRate;
                }

                public int getTotal() {
                    return total;
                }

                public void setTotal(int total) {
                    this.total = total;
                }

                public List<String> getRateArray() {
                    return rateArray;
                }

                public void setRateArray(List<String> rateArray) {
                    this.rateArray = rateArray;
                }

                public List<String> getBuyRateArray() {
                    return buyRateArray;
                }

                public void setBuyRateArray(List<String> buyRateArray) {
                    this.buyRateArray = buyRateArray;
                }

                public List<String> getBuyRateBArray() {
                    return buyRateBArray;
                }

                public void setBuyRateBArray(List<String> buyRateBArray) {
                    this.buyRateBArray = buyRateBArray;
                }

                public String getLeaguea() {
                    return leaguea;
                }

                public void setLeaguea(String leaguea) {
                    this.leaguea = leaguea;
                }

                public long getStart_timea() {
                    return start_timea;
                }

                public void setStart_timea(long start_timea) {
                    this.start_timea = start_timea;
                }

                public String getMatch_statea() {
                    return match_statea;
                }

                public void setMatch_statea(String match_statea) {
                    this.match_statea = match_statea;
                }

                public String getTeam_a_goala() {
                    return team_a_goala;
                }

                public void setTeam_a_goala(String team_a_goala) {
                    this.team_a_goala = team_a_goala;
                }

                public String getTeam_b_goala() {
                    return team_b_goala;
                }

                public void setTeam_b_goala(String team_b_goala) {
                    this.team_b_goala = team_b_goala;
                }

                public int getVictorya() {
                    return victorya;
                }

                public void setVictorya(int victorya) {
                    this.victorya = victorya;
                }

                public int getLetVictorya() {
                    return letVictorya;
                }

                public void setLetVictorya(int letVictorya) {
                    this.letVictorya = letVictorya;
                }

                public String getTeamARateA() {
                    return teamARateA;
                }

                public void setTeamARateA(String teamARateA) {
                    this.teamARateA = teamARateA;
                }

                public String getNoWinRateA() {
                    return noWinRateA;
                }

                public void setNoWinRateA(String noWinRateA) {
                    this.noWinRateA = noWinRateA;
                }

                public String getTeamBRateA() {
                    return teamBRateA;
                }

                public void setTeamBRateA(String teamBRateA) {
                    this.teamBRateA = teamBRateA;
                }

                public String getLetBallA() {
                    return letBallA;
                }

                public void setLetBallA(String letBallA) {
                    this.letBallA = letBallA;
                }

                public String getLetTeamARateA() {
                    return letTeamARateA;
                }

                public void setLetTeamARateA(String letTeamARateA) {
                    this.letTeamARateA = letTeamARateA;
                }

                public String getLetNoWinRateA() {
                    return letNoWinRateA;
                }

                public void setLetNoWinRateA(String letNoWinRateA) {
                    this.letNoWinRateA = letNoWinRateA;
                }

                public String getLetTeamBRateA() {
                    return letTeamBRateA;
                }

                public void setLetTeamBRateA(String letTeamBRateA) {
                    this.letTeamBRateA = letTeamBRateA;
                }

                public String getLeagueb() {
                    return leagueb;
                }

                public void setLeagueb(String leagueb) {
                    this.leagueb = leagueb;
                }

                public long getStart_timeb() {
                    return start_timeb;
                }

                public void setStart_timeb(long start_timeb) {
                    this.start_timeb = start_timeb;
                }

                public String getTitle3() {
                    return title3;
                }

                public void setTitle3(String title3) {
                    this.title3 = title3;
                }

                public String getTitle4() {
                    return title4;
                }

                public void setTitle4(String title4) {
                    this.title4 = title4;
                }

                public String getLogo3() {
                    return logo3;
                }

                public void setLogo3(String logo3) {
                    this.logo3 = logo3;
                }

                public String getLogo4() {
                    return logo4;
                }

                public void setLogo4(String logo4) {
                    this.logo4 = logo4;
                }

                public String getMatch_stateb() {
                    return match_stateb;
                }

                public void setMatch_stateb(String match_stateb) {
                    this.match_stateb = match_stateb;
                }

                public String getTeam_a_goalb() {
                    return team_a_goalb;
                }

                public void setTeam_a_goalb(String team_a_goalb) {
                    this.team_a_goalb = team_a_goalb;
                }

                public String getTeam_b_goalb() {
                    return team_b_goalb;
                }

                public void setTeam_b_goalb(String team_b_goalb) {
                    this.team_b_goalb = team_b_goalb;
                }

                public int getVictoryb() {
                    return victoryb;
                }

                public void setVictoryb(int victoryb) {
                    this.victoryb = victoryb;
                }

                public int getLetVictoryb() {
                    return letVictoryb;
                }

                public void setLetVictoryb(int letVictoryb) {
                    this.letVictoryb = letVictoryb;
                }

                public String getTeamARateB() {
                    return teamARateB;
                }

                public void setTeamARateB(String teamARateB) {
                    this.teamARateB = teamARateB;
                }

                public String getNoWinRateB() {
                    return noWinRateB;
                }

                public void setNoWinRateB(String noWinRateB) {
                    this.noWinRateB = noWinRateB;
                }

                public String getTeamBRateB() {
                    return teamBRateB;
                }

                public void setTeamBRateB(String teamBRateB) {
                    this.teamBRateB = teamBRateB;
                }

                public String getLetBallB() {
                    return letBallB;
                }

                public void setLetBallB(String letBallB) {
                    this.letBallB = letBallB;
                }

                public String getLetTeamARateB() {
                    return letTeamARateB;
                }

                public String getLetTeamBRateB() {
                    return letTeamBRateB;
                }

                public void setLetTeamBRateB(String letTeamBRateB) {
                    this.letTeamBRateB = letTeamBRateB;
                }

                public String getLetNoWinRateB() {
                    return letNoWinRateB;
                }

                public void setLetNoWinRateB(String letNoWinRateB) {
                    this.letNoWinRateB = letNoWinRateB;
                }
            }
        }

        /**
         * This class is separate from PlanBean: it has an id that reads 0 when unset and only
         * title, time and money as text.
         */
        public static class PlansBean {

            private int id;
            private String title;
            private String time;
            /**
             * money is text; parse it before arithmetic.
             */
            private String money;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }
    }
}
