package com.lanrovio.oneapp.model;

/**
 * The envelope of the old API ({"Status", "Message", "Result"}), filled by ApiResponseUtil. Result
 * is kept as raw text for the caller to parse.
 */
public class ApiResponse {

    private int status;

    private String message;

    private String result;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getResult() {
        return result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
