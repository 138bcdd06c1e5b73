// Stand-in for the Baidu navigation SDK's internal RoutePlanNode.
package com.baidu.navisdk.model.datastruct;

public class RoutePlanNode {
}
