/*
 * Withdrawal accounts as a list of records, each with an id, bank name and account number.
 * Serializing a BankCard also serializes every RecordsBean in the list, so the nested class must
 * stay Serializable or the write fails with NotSerializableException.
 */
package com.fendalor.mmhrider.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 提现账户列表（/bank/list 返回）
 */
public class BankCard implements Serializable {

    /**
     * Stays null until set, so callers must check it before reading its size.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean implements Serializable {
        private int id;
        private String bankName;
        private String accountNumber;

        /**
         * No-argument constructor so reflection-based parsers can create the bean.
         */
        public RecordsBean() {
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }
    }
}
