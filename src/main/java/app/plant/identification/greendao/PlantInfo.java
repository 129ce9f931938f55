package app.plant.identification.greendao;

/**
 * One PLANT_INFO row. Only DaoMaster and DaoSession name this table, so it holds just its key.
 */
public class PlantInfo {

    Long id;

    public PlantInfo() {
    }

    public PlantInfo(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
