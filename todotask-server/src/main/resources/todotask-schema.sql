CREATE TABLE IF NOT EXISTS pcs_todo_task (
    id VARCHAR(36) NOT NULL PRIMARY KEY,
    content TEXT,
    data TEXT,
    link VARCHAR(1024),
    bgroup VARCHAR(32),
    status INT,
    create_user VARCHAR(64),
    assign_user VARCHAR(64),
    end_time DATETIME
);

CREATE TABLE IF NOT EXISTS pcs_todo_task_template (
    id VARCHAR(36) NOT NULL PRIMARY KEY,
    title VARCHAR(255),
    content TEXT,
    link VARCHAR(1024),
    bgroup VARCHAR(32)
);

CREATE TABLE IF NOT EXISTS pcs_todo_task_type (
    id VARCHAR(36) NOT NULL PRIMARY KEY,
    name VARCHAR(255),
    bgroup VARCHAR(32)
);
