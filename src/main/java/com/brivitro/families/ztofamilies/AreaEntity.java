package com.brivitro.families.ztofamilies;

/**
 * One area of the province, city and district tree: a province has parent id -1, a city the id of
 * its province, a district the id of its city.
 */
public class AreaEntity {

    private final Long id;

    private final Long parentId;

    private final String name;

    public AreaEntity(Long id, Long parentId, String name) {
        this.id = id;
        this.parentId = parentId;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public Long getParentId() {
        return parentId;
    }

    public String getName() {
        return name;
    }

    /**
     * The name, which the area picker shows.
     */
    @Override
    public String toString() {
        return name;
    }
}
