/*
 * Feeds WebActivity the address and title from the serialized FaqVO in the launching intent.
 */
package com.bravevel.driver.module.main.mine.help.problem;

import com.bravevel.driver.module.vo.FaqVO;
import com.bravevel.driver.module.web.WebActivity;

/**
 * 常见问题详情：显示帮助中心所选问题的页面（Navigate.openProblem 传入 "faq"）
 */
public class ProblemActivity extends WebActivity {

    private FaqVO getFaq() {
        FaqVO faqVO = (FaqVO) getIntent().getSerializableExtra("faq");
        // Without a "faq" extra a new FaqVO is returned, so getUrl and getPageTitle read its
        // default fields instead of dereferencing null.
        return faqVO == null ? new FaqVO() : faqVO;
    }

    @Override
    protected String getUrl() {
        return getFaq().link_url;
    }

    @Override
    protected String getPageTitle() {
        return getFaq().title;
    }
}
