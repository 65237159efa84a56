/*
 * Pairs one AnalyzeRequest with its AnalyzeResult; the no-argument constructor leaves both null
 * until they are assigned.
 */
package com.bravevel.driver.data.entity;

/**
 * 请求和结果
 */

public class AnalyzeData2 {
    public AnalyzeRequest request;
    public AnalyzeResult result;

    public AnalyzeData2() {
    }

    public AnalyzeData2(AnalyzeRequest request, AnalyzeResult result) {
        this.request = request;
        this.result = result;
    }
}
