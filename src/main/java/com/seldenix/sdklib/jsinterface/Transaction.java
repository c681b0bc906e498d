/*
 * Pairs a payload with a nonce and serializes them as the "payload|nonce" bytes that get signed.
 */
package com.seldenix.sdklib.jsinterface;

public class Transaction {
    private final String trxPayload;
    private final String trxNonce;

    public Transaction(String trxPayload, String trxNonce){
        this.trxPayload = trxPayload;
        this.trxNonce = trxNonce;
    }

    public byte[] toByteArray(){
        // For example, payload "ab" and nonce "7" give "ab|7"; a null field becomes "null".
        String messageToSign = this.getTrxPayload()+"|"+this.getTrxNonce();
        return messageToSign.getBytes();
    }

    public String getTrxNonce() {
        return trxNonce;
    }

    public String getTrxPayload() {
        return trxPayload;
    }
}
