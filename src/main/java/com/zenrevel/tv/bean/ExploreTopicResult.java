/*
 * Wraps a list of ExploreTopic entries, which stays null until setTopics runs.
 */
package com.zenrevel.tv.bean;

import java.util.List;

public class ExploreTopicResult {

    private List<ExploreTopic> topics;

    public List<ExploreTopic> getTopics() {
        return topics;
    }

    public void setTopics(List<ExploreTopic> topics) {
        this.topics = topics;
    }
}
