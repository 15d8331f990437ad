package com.yuanshenbin.network.model;

/**
 * The stage a request is in, handed to AbstractResponse.onResponseState: 开始 when it is sent,
 * then 成功 when the server answered or 失败 when it could not be reached or read.
 */
public class ResponseModel {

    public enum State {
        开始, 成功, 失败
    }

    private State state;
    private Exception exception;

    public ResponseModel(State state) {
        this.state = state;
    }

    public ResponseModel(State state, Exception exception) {
        this.state = state;
        this.exception = exception;
    }

    public State getState() {
        return state;
    }

    public Exception getException() {
        return exception;
    }
}
