CREATE TABLE card (
    id BIGINT PRIMARY KEY,
    tid BIGINT,
    owner_id BIGINT,
    status INT,
    expire_at BIGINT
);

CREATE TABLE ctype (
    id BIGINT PRIMARY KEY,
    assign_count INT,
    expired_count INT
);

CREATE TABLE user_statistics (
    id BIGINT PRIMARY KEY,
    card_unused INT,
    card_expired INT
);
