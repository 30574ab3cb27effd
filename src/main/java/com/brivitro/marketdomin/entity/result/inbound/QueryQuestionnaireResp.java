/*
 * Wraps a single questionnaire identifier, which is null until set and is returned exactly as
 * stored.
 */
package com.brivitro.marketdomin.entity.result.inbound;

public class QueryQuestionnaireResp {
    private String questionnaireId;

    public String getQuestionnaireId() {
        return this.questionnaireId;
    }

    public void setQuestionnaireId(String questionnaireId) {
        this.questionnaireId = questionnaireId;
    }
}
