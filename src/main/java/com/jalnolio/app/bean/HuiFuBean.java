/*
 * Holds a String code, a text field named str and a DataBean whose String fields are named for
 * orders, customers, amounts, rates, accounts and addresses, and each accessor only reads or
 * overwrites one field. Both the outer class and DataBean implement Serializable, so a HuiFuBean
 * can be written with Java serialization as one object graph. Every value, including amounts,
 * rates and dates, is a plain String, so no parsing or format check happens when a value is set.
 */
package com.jalnolio.app.bean;

import java.io.Serializable;

public class HuiFuBean implements Serializable {

    /**
     * code is a String here, so comparisons must use equals against a string, not an int check.
     */
    private String code;
    private String str;
    /**
     * DataBean must stay Serializable, because default serialization of HuiFuBean walks into this
     * field and throws NotSerializableException if its runtime type is not serializable.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested and Serializable, with only String fields, so the whole object serializes
     * without custom code.
     */
    public static class DataBean implements Serializable {

        /**
         * Field names mostly begin with a capital letter, while the accessors, under JavaBean
         * naming, expose them as reqExt, batchId and so on; any key matching that reads fields
         * therefore sees a different case from one that reads accessors.
         */
        private String OpenAcctId;
        private String IsFreeze;
        private String MaxTenderRate;
        private String BatchId;
        private String MerCustId;
        private String FreezeOrdId;
        private String Version;
        private String BorrowerAmt;
        private String CertId;
        private String BusiCode;
        private String OutCustId;
        private String CmdId;
        private String ReqExt;
        private String DcFlag;
        /**
         * TransAmt, BorrowerAmt and the rate fields are Strings, so an amount such as 10.00 keeps
         * its exact text and trailing zeros, which a double would turn into 10.0.
         */
        private String TransAmt;
        private String BorrowerDetails;
        private String InDetails;
        private String OrdId;
        private String OrdDate;
        private String BgRetUrl;
        private String UsrMp;
        private String MerOrdDate;
        private String PageType;
        private String UsrId;
        private String BorrowerRate;
        private String GateBusiId;
        /**
         * BgRetUr and BgRetUrl are two distinct fields with their own accessors, so writing one
         * leaves the other unchanged.
         */
        private String BgRetUr;
        private String RetUrl;
        private String UsrCustId;
        private String OpenBankId;
        /**
         * ChkValue is stored and returned exactly as given; nothing in this class computes or
         * checks it.
         */
        private String ChkValue;
        private String url;
        private String borrowerustId;

        public String getReqExt() {
            return ReqExt;
        }

        /**
         * The parameter differs in case from the field, so the plain assignment ReqExt = reqExt
         * reaches the field without needing this.
         */
        public void setReqExt(String reqExt) {
            ReqExt = reqExt;
        }

        public String getBatchId() {
            return BatchId;
        }

        public void setBatchId(String batchId) {
            BatchId = batchId;
        }

        public String getOutCustId() {
            return OutCustId;
        }

        public void setOutCustId(String outCustId) {
            OutCustId = outCustId;
        }

        public String getInDetails() {
            return InDetails;
        }

        public void setInDetails(String inDetails) {
            InDetails = inDetails;
        }

        public String getMerOrdDate() {
            return MerOrdDate;
        }

        public void setMerOrdDate(String merOrdDate) {
            MerOrdDate = merOrdDate;
        }

        public String getRetUrl() {
            return RetUrl;
        }

        public void setRetUrl(String retUrl) {
            RetUrl = retUrl;
        }

        public String getPageType() {
            return PageType;
        }

        public void setPageType(String pageType) {
            PageType = pageType;
        }

        public String getFreezeOrdId() {
            return FreezeOrdId;
        }

        /**
         * borrowerustId is lower-case and assigned through this, like url; its accessors sit
         * between the FreezeOrdId getter and setter but are independent of that field.
         */
        public String getBorrowerustId() {
            return borrowerustId;
        }

        public void setBorrowerustId(String borrowerustId) {
            this.borrowerustId = borrowerustId;
        }

        public void setFreezeOrdId(String freezeOrdId) {
            FreezeOrdId = freezeOrdId;
        }

        public String getMaxTenderRate() {
            return MaxTenderRate;
        }

        public void setMaxTenderRate(String maxTenderRate) {
            MaxTenderRate = maxTenderRate;
        }

        public String getIsFreeze() {
            return IsFreeze;
        }

        public void setIsFreeze(String isFreeze) {
            IsFreeze = isFreeze;
        }

        public String getBorrowerAmt() {
            return BorrowerAmt;
        }

        public void setBorrowerAmt(String borrowerAmt) {
            BorrowerAmt = borrowerAmt;
        }

        public String getBorrowerRate() {
            return BorrowerRate;
        }

        public void setBorrowerRate(String borrowerRate) {
            BorrowerRate = borrowerRate;
        }

        /**
         * ProId's accessors come before its declaration, which Java allows for fields, and it
         * behaves like every other DataBean field.
         */
        public String getProId() {
            return ProId;
        }

        public void setProId(String proId) {
            ProId = proId;
        }

        private String ProId;

        public String getBorrowerDetails() {
            return BorrowerDetails;
        }

        public void setBorrowerDetails(String borrowerDetails) {
            BorrowerDetails = borrowerDetails;
        }

        public String getBusiCode() {
            return BusiCode;
        }

        public void setBusiCode(String busiCode) {
            BusiCode = busiCode;
        }

        public String getDcFlag() {
            return DcFlag;
        }

        public void setDcFlag(String dcFlag) {
            DcFlag = dcFlag;
        }

        public String getCertId() {
            return CertId;
        }

        public void setCertId(String certId) {
            CertId = certId;
        }

        public String getOpenBankId() {
            return OpenBankId;
        }

        public void setOpenBankId(String openBankId) {
            OpenBankId = openBankId;
        }

        public String getOpenAcctId() {
            return OpenAcctId;
        }

        public void setOpenAcctId(String openAcctId) {
            OpenAcctId = openAcctId;
        }

        public String getGateBusiId() {
            return GateBusiId;
        }

        public void setGateBusiId(String gateBusiId) {
            GateBusiId = gateBusiId;
        }

        public String getOrdDate() {
            return OrdDate;
        }

        public void setOrdDate(String ordDate) {
            OrdDate = ordDate;
        }

        public String getOrdId() {
            return OrdId;
        }

        public void setOrdId(String ordId) {
            OrdId = ordId;
        }

        public String getTransAmt() {
            return TransAmt;
        }

        public void setTransAmt(String transAmt) {
            TransAmt = transAmt;
        }

        public String getUsrCustId() {
            return UsrCustId;
        }

        public void setUsrCustId(String usrCustId) {
            UsrCustId = usrCustId;
        }

        public String getBgRetUr() {
            return BgRetUr;
        }

        public void setBgRetUr(String bgRetUr) {
            BgRetUr = bgRetUr;
        }

        public String getUsrMp() {
            return UsrMp;
        }

        public void setUsrMp(String usrMp) {
            UsrMp = usrMp;
        }

        public String getUsrId() {
            return UsrId;
        }

        public void setUsrId(String usrId) {
            UsrId = usrId;
        }

        public String getBgRetUrl() {
            return BgRetUrl;
        }

        /**
         * Here the parameter has the same name as the field, so this is required; without it the
         * parameter would be assigned to itself and the field would stay null.
         */
        public void setBgRetUrl(String BgRetUrl) {
            this.BgRetUrl = BgRetUrl;
        }

        public String getVersion() {
            return Version;
        }

        public void setVersion(String Version) {
            this.Version = Version;
        }

        public String getMerCustId() {
            return MerCustId;
        }

        public void setMerCustId(String MerCustId) {
            this.MerCustId = MerCustId;
        }

        public String getCmdId() {
            return CmdId;
        }

        public void setCmdId(String CmdId) {
            this.CmdId = CmdId;
        }

        public String getChkValue() {
            return ChkValue;
        }

        public void setChkValue(String ChkValue) {
            this.ChkValue = ChkValue;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
