// Stand-in for LitePal 1.x (not served): a query being put together by chained calls.
package org.litepal.crud;

import java.util.List;

public class ClusterQuery {
    String[] conditions;
    String orderBy;

    ClusterQuery() {
    }

    /** conditions[0] is the where clause with ? marks, the rest are its values. */
    public ClusterQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    /** An ORDER BY clause, e.g. "updateTime desc". */
    public ClusterQuery order(String column) {
        this.orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return DataSupport.query(modelClass, conditions, orderBy);
    }
}
