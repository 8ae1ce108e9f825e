/*
 * Account response: a code plus a static nested SourceBean of balances.
 */
package com.tellefen.model.libraries.bookdetails;

public class GetUserAccountBean {

    public SourceBean source;
    public int code;


    public static class SourceBean {

        public int signCard;
        public int archBalance;
        /**
         * A String while the other balances are ints.
         */
        public String accountBalance;
        public int coinBalance;

    }
}
